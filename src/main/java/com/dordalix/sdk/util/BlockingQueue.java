package com.dordalix.sdk.util;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Unbounded FIFO queue whose take() waits for an element.
 */
public class BlockingQueue<E> extends LinkedBlockingQueue<E> {
}
