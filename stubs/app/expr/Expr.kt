/*
 * Stand-in for an expression evaluator's internals that R8 merged into app/screen/VolleyHelper.java
 * and the decompiler renamed into this package: values, calls, and groups of functions keyed by
 * operation code. No served library declares them under these names; the app never reaches them.
 */
package app.expr

import app.runtime.EvalContext

open class Value

class Call(@JvmField val name: String, @JvmField val args: ArrayList<Value>) : Value()

class Operation(@JvmField val code: Int)

/** A group of functions; evaluating a name it does not hold is an error. */
open class FunctionGroup(vararg codes: Int) {
    @JvmField
    val operations = ArrayList(codes.map { Operation(it) })

    open fun evaluate(name: String, context: EvalContext, args: ArrayList<*>): Value =
        throw IllegalArgumentException("Unknown function $name")
}

class CoreFunctions(val variant: Int) : FunctionGroup()
class BasicFunctions(val variant: Int) : FunctionGroup()
class ExtraFunctions(val variant: Int) : FunctionGroup()
class ControlFunctions : FunctionGroup()
class MiscFunctions : FunctionGroup()

object Guards {
    @JvmStatic
    fun check(context: EvalContext?) {
        requireNotNull(context)
    }
}
