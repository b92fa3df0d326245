/*
 * Aliases of enum constant names, by enum class name: a value saved under an older name still
 * parses (EnumUtil.parseEnum) once its alias is added.
 */
package com.landalio.tracking;

import java.util.HashMap;
import java.util.Map;

public final class EnumRegistry {
    private final Map<String, AliasTable> tables = new HashMap<>();

    public synchronized AliasTable getAliasTable(String enumName) {
        AliasTable table = tables.get(enumName);
        if (table == null) {
            table = new AliasTable();
            tables.put(enumName, table);
        }
        return table;
    }

    public synchronized void addAlias(String enumName, String oldName, String alias) {
        getAliasTable(enumName).getMap().put(oldName, alias);
    }

    /** Old constant name to current constant name. */
    public static final class AliasTable {
        private final Map<String, String> map = new HashMap<>();

        public Map<String, String> getMap() {
            return map;
        }
    }
}
