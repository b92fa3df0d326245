/*
 * The API environment the SDK talks to, picked from the API key's prefix (Yuno.resolveEnvironment);
 * BaseUrl turns it into the base URL, and outside `production` requests are logged.
 */
package com.valrenix.payments.network.manager

enum class EnvMode {
    develop, staging, sandbox, production, none
}
