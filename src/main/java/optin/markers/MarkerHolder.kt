/*
 * Empty interface whose one member is the nested, equally empty Marker interface.
 */
package optin.markers

interface MarkerHolder {

    interface Marker
}
