// Stand-in for rxhttp's Progress (not served): percent of a transfer done.
package rxhttp.wrapper.entity

class Progress(val progress: Int) {
    companion object {
        fun of(current: Long, total: Long) = Progress(if (total > 0) (current * 100 / total).toInt() else 0)
    }
}
