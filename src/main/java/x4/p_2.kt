/* A Volley string request posted to its URL (the shrunk request class the sender extends). */
package x4

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

open class p_2(url: String, listener: Response.Listener<String>, errorListener: Response.ErrorListener?) :
    StringRequest(Method.POST, url, listener, errorListener)
