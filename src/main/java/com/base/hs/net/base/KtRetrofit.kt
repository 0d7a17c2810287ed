/*
 * An empty class with no members; the request helpers in this package are top-level functions.
 */
package com.base.hs.net.base

class KtRetrofit {



}
