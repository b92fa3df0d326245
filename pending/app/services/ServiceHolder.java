/*
 * Builds service$delegate once, at class initialization, and every reader shares it.
 */
package app.services;

import be.e_2;

import io.flutter.plugins.webviewflutter.c1_2;

import of.o_2;

public abstract class ServiceHolder {

  public static final o_2 service$delegate =
      e_2.a(new c1_2(24));
}
