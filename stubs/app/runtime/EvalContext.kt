/*
 * Stand-in for the expression evaluator's context (see app/expr/Expr.kt), as
 * app/screen/VolleyHelper.java names it. The app never reaches it.
 */
package app.runtime

class EvalContext
