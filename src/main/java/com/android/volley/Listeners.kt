/* Shrunk names of Volley's response listeners. */
package com.android.volley

typealias w_2<T> = Response.Listener<T>

typealias v_2 = Response.ErrorListener
