/* Stand-in for Flutter's MethodChannel.Result: a success, b not implemented, c error. */
package wd;

public interface u_2 {
    void a(Object result);

    void b();

    void c(String errorCode, String errorMessage, Object errorDetails);
}
