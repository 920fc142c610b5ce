// Stand-in for Firestore's Source: the in-process store is server and cache at once.
package com.google.firebase.firestore;

public enum Source { DEFAULT, SERVER, CACHE }
