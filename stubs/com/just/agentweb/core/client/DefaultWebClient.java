/*
 * Stand-in for AgentWeb's DefaultWebClient (AgentWeb is not served on Maven Central): only the
 * enum this app names.
 */
package com.just.agentweb.core.client;

public class DefaultWebClient {

    /**
     * What a link to another app does; ASK asks the user first.
     */
    public enum OpenOtherPageWays {
        ASK
    }
}
