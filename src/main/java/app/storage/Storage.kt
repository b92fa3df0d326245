/*
 * How a key-value store keeps its values: as they are (DefaultStorage: strings, numbers,
 * booleans), or turned into text by an ObjectSerializer (SerializedStorage).
 */
package app.storage

abstract class Storage
