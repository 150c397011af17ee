/*
 * A list module showing text with a display type, an optional icon, an enabled flag, an id and a
 * selection callback. The secondary constructor accepts any CharSequence, converts it to a
 * TextValue, and defaults the type to NORMAL and the id to a random UUID.
 */
package com.qualevan.beagle.modules

import core.ListModule
import media.TextValue
import shared.randomUuid
import shared.toTextValue

data class TextModule(
    val text: TextValue,
    val type: Type,
    val icon: Int?,
    override val isEnabled: Boolean,
    override val id: String,
    val onItemSelected: (() -> Unit)?,
) : ListModule<TextModule> {

    constructor(
        text: CharSequence,
        type: Type = Type.NORMAL,
        icon: Int? = null,
        isEnabled: Boolean = true,
        id: String = randomUuid(),
        onItemSelected: (() -> Unit)? = null,
    ) : this(text.toTextValue(), type, icon, isEnabled, id, onItemSelected)

    enum class Type {
        NORMAL, SECTION_HEADER, BUTTON
    }
}
