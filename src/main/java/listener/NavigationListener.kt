/*
 * Marks an activity that hosts the messaging screens' navigation (the conversations list
 * fragment expects its host to be one).
 */
package listener

interface NavigationListener
