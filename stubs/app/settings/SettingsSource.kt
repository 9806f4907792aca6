/* Stand-in for an R8-merged flag-supplier interface that BmiCalculator was merged with. */
package app.settings

interface SettingsSource {
    fun getCurrentValue(): Any?
}
