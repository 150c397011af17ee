/** Stand-ins for outside code and services that can't run on this host. */
package stubs;
