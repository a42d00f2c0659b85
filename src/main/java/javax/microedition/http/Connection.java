/*
 * Empty marker type that the connection factory returns and the HTTP wrapper implements.
 */
package javax.microedition.http;

public interface Connection
{
}
