/*
 * The page BrowserInfoWebView loads: its script reads the browser's time-zone offset, colour
 * depth, Java support and accepted content, and hands them as JSON (the keys JsInterface reads) to
 * AndroidHandler.onReceiveBrowserInfo.
 */
package com.valrenix.payments.features.payment.ui.screens

internal class BrowserInfoScriptData {

    fun getBrowserInfoScript(): String = """
        <!DOCTYPE html>
        <html>
        <head><meta charset="UTF-8"></head>
        <body>
        <script type="text/javascript">
            window.onload = function () {
                var accept = "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8";
                var info = {
                    browser_time_difference: String(new Date().getTimezoneOffset()),
                    color_depth: String(screen.colorDepth),
                    java_enabled: typeof navigator.javaEnabled === "function" ? navigator.javaEnabled() : false,
                    accept_browser: navigator.userAgent,
                    accept_content: accept,
                    accept_header: accept
                };
                AndroidHandler.onReceiveBrowserInfo(JSON.stringify(info));
            };
        </script>
        </body>
        </html>
    """.trimIndent()
}
