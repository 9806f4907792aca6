/*
 * Bundles an Int image value with a name and description text.
 */
package com.example.step.model

data class InstructionData(var image: Int, var name: String, var description: String)
