/*
 * Stand-in for XRouter's SerializationService (XRouter is not served on Maven Central): the
 * service an AutoWired class asks for; this app's AutoWired fields are ints and need none.
 */
package com.xuexiang.xrouter.facade.service;

public interface SerializationService {
}
