// Stand-in for Nitro Modules' core Promise<T> (the value that generated async spec methods return); only its type
// is used by the project.
package com.jalderix.nitro.core;

public class Promise<T> {
}
