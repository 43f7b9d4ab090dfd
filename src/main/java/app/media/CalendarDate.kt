package app.media

/** 日历上的一天（月份 1-12）；日期选择器和区间钳制用它比较先后。 */
data class CalendarDate(val year: Int, val month: Int, val day: Int) {
    /** 早于 [other] 为负，同一天为 0，晚于为正。 */
    fun compareWith(other: CalendarDate): Int = when {
        year != other.year -> year.compareTo(other.year)
        month != other.month -> month.compareTo(other.month)
        else -> day.compareTo(other.day)
    }
}
