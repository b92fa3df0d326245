/*
 * Supplies default callbacks so subclasses implement only onMessageReceived: close and connect
 * failures are logged at info level under the tag, while success and retry failure do nothing.
 */
package com.valrenix.payments.network.socket

import android.util.Log

abstract class SocketMessageListenerAdapter : SocketMessageListener {
  override fun onClose(tag: String, message: String) {
    Log.i(tag, message)
  }

  override fun onConnectFailed(tag: String, message: String) {
    Log.i(tag, message)
  }

  override fun onConnectSuccess(tag: String, message: String) {

  }

  /**
   * Null messages are dropped here, so onMessageReceived only ever gets non-null values.
   */
  override fun onMessage(tag: String, message: ReceiveMessage?) {
    if (message != null) {
      onMessageReceived(tag, message)
    }
  }

  override fun onRetryFailed() {

  }

  abstract fun onMessageReceived(tag: String, message: ReceiveMessage)
}
