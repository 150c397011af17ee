// Stand-in for Firebase's `Firebase` entry object (firebase-common); the service extensions hang on it.
package com.google.firebase

object Firebase
