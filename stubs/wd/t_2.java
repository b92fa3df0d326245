/* Stand-in for Flutter's MethodCallHandler: the native side of a method channel. */
package wd;

public interface t_2 {
    void onMethodCall(p_2 call, u_2 result) throws Exception;
}
