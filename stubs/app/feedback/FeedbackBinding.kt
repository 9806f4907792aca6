/* Stand-in for an R8-merged library interface that BmiCalculator was merged with; no members used. */
package app.feedback

interface FeedbackBinding
