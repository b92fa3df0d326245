/*
 * Stand-in for Flutter's MethodChannel under the name the payments plug-in uses: send and
 * invokeMethod call a method on the Dart side (the engine's channel wd.v_2 does the work).
 */
package messaging;

import io.flutter.plugin.common.BinaryMessenger;

import wd.u_2;
import wd.v_2;

public class ChoiceFieldViewState extends v_2 {
    public ChoiceFieldViewState(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }

    public void send(String method, Object arguments, u_2 callback) {
        a(method, arguments, callback);
    }

    public void invokeMethod(String method, Object arguments, u_2 callback) {
        a(method, arguments, callback);
    }
}
