/*
 * Keeps map entries in two parallel arrays: key hashes sorted ascending, and keys with values
 * interleaved. A key is found by binary search on its hash, then a scan of neighbouring slots with
 * the same hash. indexOf and indexOfNull return the slot on a hit, or the complement of an
 * insertion point on a miss, and equals uses them on another instance. equals and hashCode also
 * work against any java.util.Map.
 */
package app.collections;

import be.e_2;

import java.util.Map;

public final class IndexedArrayMap {
    /**
     * Key hash codes in ascending order, one per entry; slot i holds the hash of the key at
     * keyValues[2i], and a null key is stored under 0.
     */
    public int[] hashes;
    /**
     * Interleaved pairs, key at 2i and value at 2i + 1, so at least 2 * size slots are needed.
     */
    public Object[] keyValues;
    public int size;

    public IndexedArrayMap() {
        this.hashes = k7.a_2.S;
        this.keyValues = k7.a_2.T;
        this.size = 0;
    }

    // Binary search over the sorted hashes, then a scan over the neighbours sharing the same hash.
    public final int indexOf(int hash, Object key) {
        int count = this.size;
        if (count == 0) {
            return -1;
        }
        int[] hashArray = this.hashes;
        int high = count - 1;
        int low = 0;
        int index;
        while (true) {
            if (low > high) {
                // Hash absent: the insertion point is encoded as ~low, so low 2 gives -3 and
                // callers recover it with ~.
                index = ~low;
                break;
            }
            // The unsigned shift halves the sum correctly even if low + high overflows int.
            int mid = (low + high) >>> 1;
            int midHash = hashArray[mid];
            if (midHash < hash) {
                low = mid + 1;
            } else if (midHash <= hash) {
                index = mid;
                break;
            } else {
                high = mid - 1;
            }
        }
        // A negative index means no slot has this hash; otherwise the slot the search landed on is
        // tried before its neighbours.
        if (index < 0 || e_2.g(key, this.keyValues[index << 1])) {
            return index;
        }
        int end;
        // Equal hashes sit in one contiguous run, so the scan goes right, then left of the hit.
        // end stops one past the run and gives the insertion point on a miss: hashes [3,5,5,7]
        // with an absent key of hash 5 hit slot 1, end stops at 3, and ~3 = -4 is returned.
        for (end = index + 1; end < count && this.hashes[end] == hash; end++) {
            if (e_2.g(key, this.keyValues[end << 1])) {
                return end;
            }
        }
        for (int before = index - 1; before >= 0 && this.hashes[before] == hash; before--) {
            if (e_2.g(key, this.keyValues[before << 1])) {
                return before;
            }
        }
        return ~end;
    }

    public final int indexOfNull() {
        int count = this.size;
        if (count == 0) {
            return -1;
        }
        int[] hashArray = this.hashes;
        int high = count - 1;
        int low = 0;
        int index;
        while (true) {
            if (low > high) {
                index = ~low;
                break;
            }
            int mid = (low + high) >>> 1;
            int midHash = hashArray[mid];
            if (midHash < 0) {
                low = mid + 1;
            } else if (midHash <= 0) {
                index = mid;
                break;
            } else {
                high = mid - 1;
            }
        }
        // Mirrors indexOf with hash 0, but tests the stored key against null by identity instead
        // of calling e_2.g.
        if (index < 0 || this.keyValues[index << 1] == null) {
            return index;
        }
        int end;
        for (end = index + 1; end < count && this.hashes[end] == 0; end++) {
            if (this.keyValues[end << 1] == null) {
                return end;
            }
        }
        for (int before = index - 1; before >= 0 && this.hashes[before] == 0; before--) {
            if (this.keyValues[before << 1] == null) {
                return before;
            }
        }
        return ~end;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        try {
            if (other instanceof IndexedArrayMap) {
                IndexedArrayMap otherMap = (IndexedArrayMap) other;
                int count = this.size;
                if (count != otherMap.size) {
                    return false;
                }
                for (int index = 0; index < count; index++) {
                    Object[] entries = this.keyValues;
                    int keyIndex = index << 1;
                    Object key = entries[keyIndex];
                    Object value = entries[keyIndex + 1];
                    // Each key is looked up in the other map by hash rather than by position,
                    // since colliding keys may sit in a different order there.
                    int otherIndex = key == null ? otherMap.indexOfNull() : otherMap.indexOf(key.hashCode(), key);
                    Object otherValue = otherIndex >= 0 ? otherMap.keyValues[(otherIndex << 1) + 1] : null;
                    // A null value matches only if the other map really has the key, because a
                    // missing key also yields null; the repeated lookup tells the two cases apart.
                    if (value == null) {
                        if (otherValue != null || (key == null ? otherMap.indexOfNull() : otherMap.indexOf(key.hashCode(), key)) < 0) {
                            return false;
                        }
                    } else if (!e_2.g(value, otherValue)) {
                        return false;
                    }
                }
                return true;
            } else if (!(other instanceof Map) || this.size != ((Map) other).size()) {
                return false;
            } else {
                int count = this.size;
                for (int index = 0; index < count; index++) {
                    Object[] entries = this.keyValues;
                    int keyIndex = index << 1;
                    Object key = entries[keyIndex];
                    Object value = entries[keyIndex + 1];
                    // Foreign maps are checked through get and containsKey; either may throw for
                    // null or ill-typed keys, and the catch below turns that into false.
                    Object otherValue = ((Map) other).get(key);
                    if (value == null) {
                        if (otherValue != null || !((Map) other).containsKey(key)) {
                            return false;
                        }
                    } else if (!e_2.g(value, otherValue)) {
                        return false;
                    }
                }
                return true;
            }
        } catch (NullPointerException | ClassCastException ignored) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int[] hashArray = this.hashes;
        Object[] entries = this.keyValues;
        int count = this.size;
        int valueIndex = 1;
        int result = 0;
        for (int index = 0; index < count; index++) {
            Object value = entries[valueIndex];
            // Each entry adds value hash XOR key hash, the per-entry form java.util.Map uses, and
            // the sum does not depend on slot order.
            result += (value != null ? value.hashCode() : 0) ^ hashArray[index];
            valueIndex += 2;
        }
        return result;
    }

    @Override
    public final String toString() {
        int count = this.size;
        if (count <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(count * 28);
        sb.append('{');
        for (int index = 0; index < this.size; index++) {
            if (index > 0) {
                sb.append(", ");
            }
            Object key = this.keyValues[index << 1];
            // A map that holds itself as a key or value prints a placeholder, so append never
            // recurses into this toString forever.
            if (key != this) {
                sb.append(key);
            } else {
                sb.append("(this Map)");
            }
            sb.append('=');
            Object value = this.keyValues[(index << 1) + 1];
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
