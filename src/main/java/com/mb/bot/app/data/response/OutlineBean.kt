/*
 * Pairs outline text with a position, which comes from a shared counter when it is omitted.
 */
package com.mb.bot.app.data.response

data class OutlineBean(var position: Int, var text: String) {
    constructor(text: String) : this(getNextId(), text)

    companion object {
        private var nextId = 0
        private fun getNextId(): Int {
            return nextId++
        }

        // Restarts numbering, so the next text-only instance gets position 0.
        fun resetNextId() {
            nextId = 0
        }
    }
}
