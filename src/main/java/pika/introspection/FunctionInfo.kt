/*
 * Records a function's name together with its visibility.
 */
package pika.introspection

import io.github.lukmccall.pika.PVisibility

class FunctionInfo(val name: String, val visibility: PVisibility)
