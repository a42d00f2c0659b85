/*
 * Blocking queue type holding the Resource items that ImageDecodeTask workers take.
 */
package com.dordalix.sdk.download;

import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.util.BlockingQueue;

public class ResourceQueue extends BlockingQueue<Resource> {

}
