package com.tortazo.threatmetrix.rl.auth;

public class FlagHolder {
    private FlagHolder() {
    }

    public static boolean flagA;
    public static boolean flagB;
    public static boolean flagC;
    public static int count;
}
