/*
 * A KeyValueStore on one SharedPreferences file: values are kept as they are under
 * DefaultStorage, or as the text their ObjectSerializer makes of them under SerializedStorage.
 */
package app.storage

import android.content.Context

class PreferencesKeyValueStore(context: Context, name: String, private val storage: Storage) : KeyValueStore {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun get(type: Class<*>, key: String): Any? {
        if (!preferences.contains(key)) {
            return null
        }
        val serialized = storage as? SerializedStorage
        return when {
            serialized != null -> preferences.getString(key, null)?.let { serialized.serializer.deserialize(type, it) }
            type == java.lang.Boolean::class.java || type == Boolean::class.javaPrimitiveType -> preferences.getBoolean(key, false)
            type == java.lang.Integer::class.java || type == Int::class.javaPrimitiveType -> preferences.getInt(key, 0)
            type == java.lang.Long::class.java || type == Long::class.javaPrimitiveType -> preferences.getLong(key, 0L)
            type == java.lang.Float::class.java || type == Float::class.javaPrimitiveType -> preferences.getFloat(key, 0f)
            else -> preferences.getString(key, null)
        }
    }

    override fun put(type: Class<*>, key: String, value: Any?) {
        val editor = preferences.edit()
        val serialized = storage as? SerializedStorage
        when {
            value == null -> editor.remove(key)
            serialized != null -> editor.putString(key, serialized.serializer.serialize(type, value))
            value is Boolean -> editor.putBoolean(key, value)
            value is Int -> editor.putInt(key, value)
            value is Long -> editor.putLong(key, value)
            value is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    override fun clear() {
        preferences.edit().clear().apply()
    }
}
