package org.a.armor;

import java.io.IOException;

import javax.microedition.http.Connection;
import javax.microedition.http.ConnectionFactory;

/*
 * Opens HTTP connections, appending urlSuffix to each URL.
 */
public class PgpHttp {
	/**
	 * This is global state that affects every caller in the process.
	 */
	public static String urlSuffix = "";

	public static Connection open(String url) throws IOException {
		return ConnectionFactory.open(url + urlSuffix);
	}
	
	
	
}
