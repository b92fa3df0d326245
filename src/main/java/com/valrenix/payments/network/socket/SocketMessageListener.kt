/*
 * Callbacks for socket closing, connect failure or success, incoming messages and failed retries;
 * most pass a tag with a message.
 */
package com.valrenix.payments.network.socket

interface SocketMessageListener {
  fun onClose(tag: String, message: String)
  fun onConnectFailed(tag: String, message: String)
  fun onConnectSuccess(tag: String, message: String)
  fun onMessage(tag: String, message: ReceiveMessage?)
  fun onRetryFailed()
}
