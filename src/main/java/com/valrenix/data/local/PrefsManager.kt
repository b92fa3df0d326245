/*
 * Stores and reads values in Android SharedPreferences. Every method except getPreferencesFile
 * works on the fixed file "com.valrenix.payments.preferences". Single-value writes open an editor, put
 * one entry and commit it on the calling thread. Arbitrary objects are stored as Gson JSON
 * strings. The map overload instead runs on a background coroutine and returns before its entries
 * are saved.
 */
package com.valrenix.data.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.valrenix.payments.preferences.PreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Manager class used to save and retrieve information from [SharedPreferences]
 *
 * @property contains                   Calls [SharedPreferences.contains] method in a given file, taking a [PreferencesKey] as parameter.
 * @property getPreferencesFile         Retrieve a [SharedPreferences] file.
 * @property set                        Save data in shared preferences, taking a [PreferencesKey] as parameter and [Int], [Long], [Float], [Boolean] or [String] as value.
 * @property set                        Save data in shared preferences, taking a [PreferencesKey] as parameter and any object as value.
 * @property set                        Save data in shared preferences, taking a [Map<PreferencesKey, String?>] as parameter.
 * @property getString                  Retrieve a [String] from shared preferences, taking a [PreferencesKey] as parameter.
 * @property getString                  Retrieve a [String] from shared preferences, taking a [PreferencesKey] and a String default value as parameter.
 * @property remove                     Remove a [PreferencesKey] from shared preferences file.
 */
class PrefsManager {

    /**
     * IO-bound scope for the map write; the SupervisorJob keeps one failed launch from cancelling
     * the scope or later writes, and nothing in this class cancels it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private fun getEditor(context: Context, groupPreferenceName: String): SharedPreferences.Editor =
        getPreferencesFile(context, groupPreferenceName).edit()

    /**
     * An empty group name selects "<packageName>_preferences", for example
     * "com.example.app_preferences" for package "com.example.app"; any other name is used as the
     * file name directly.
     */
    fun getPreferencesFile(context: Context, groupPreferenceName: String): SharedPreferences {
        val sharedPreferences: SharedPreferences

        if (groupPreferenceName.isEmpty()) {
            val packageName = context.packageName
            sharedPreferences = context.getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)
        } else {
            sharedPreferences = context.getSharedPreferences(groupPreferenceName, Context.MODE_PRIVATE)
        }

        return sharedPreferences
    }

    fun remove(context: Context, key: PreferencesKey) {
        val editor = getEditor(context, "com.valrenix.payments.preferences")

        editor.remove(key.key)

        // commit writes synchronously and returns a success flag, which is ignored here.
        editor.commit()
    }

    fun contains(context: Context, preferencesKey: PreferencesKey) =
        getPreferencesFile(context, "com.valrenix.payments.preferences").contains(preferencesKey.key)

    fun set(context: Context, key: PreferencesKey, value: Int) {
        val editor = getEditor(context, "com.valrenix.payments.preferences")

        editor.putInt(key.key, value)

        editor.commit()
    }

    fun set(context: Context, key: PreferencesKey, value: Float) {
        val editor = getEditor(context, "com.valrenix.payments.preferences")

        editor.putFloat(key.key, value)

        editor.commit()
    }

    fun set(context: Context, key: PreferencesKey, value: Long) {
        val editor = getEditor(context, "com.valrenix.payments.preferences")

        editor.putLong(key.key, value)

        editor.commit()
    }

    fun set(context: Context, key: PreferencesKey, value: Boolean) {
        val editor = getEditor(context, "com.valrenix.payments.preferences")

        editor.putBoolean(key.key, value)

        editor.commit()
    }

    /**
     * Serializes any object to JSON with a new Gson instance. A String argument binds to the
     * String? overload below rather than this one, because that overload is more specific.
     */
    fun set(context: Context, key: PreferencesKey, any: Any?) {
        val editor = getEditor(context, "com.valrenix.payments.preferences")

        editor.putString(key.key, Gson().toJson(any))

        editor.commit()
    }

    /**
     * Stores the text as given, without JSON encoding; passing null has the same effect as
     * removing the key.
     */
    fun set(context: Context, key : PreferencesKey, value : String?) {
        val editor = getEditor(context, "com.valrenix.payments.preferences")
        editor.putString(key.key, value)
        editor.commit()
    }

    /**
     * Puts all entries in one editor and commits them together on Dispatchers.IO. The call returns
     * right away, so a read made just afterwards may not see these values yet.
     */
    fun set(context: Context, values: Map<PreferencesKey, String?>) {
        coroutineScope.launch(Dispatchers.IO) {
            val editor: SharedPreferences.Editor = getEditor(context, "com.valrenix.payments.preferences")
            for (value in values) editor.putString(value.key.key, value.value)
            editor.commit()
        }
    }

    /**
     * The key's defaultValue must be a non-null String; any other default makes the cast throw
     * before the lookup runs.
     */
    fun getString(context: Context, preferenceKey: PreferencesKey): String? =
        getPreferencesFile(context, "com.valrenix.payments.preferences").getString(preferenceKey.key, preferenceKey.defaultValue as String)

    /**
     * The caller's default, which may be null, replaces the key's own defaultValue when the key is
     * absent.
     */
    fun getString(context: Context, preferenceKey: PreferencesKey, defaultValue: String?): String? =
        getPreferencesFile(context, "com.valrenix.payments.preferences").getString(preferenceKey.key, defaultValue)
}
