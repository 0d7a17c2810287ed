// Stand-in for Nitro Modules' core ArrayBuffer (a byte buffer shared with JavaScript); only its type is used by
// the project.
package com.jalderix.nitro.core;

public class ArrayBuffer {
}
