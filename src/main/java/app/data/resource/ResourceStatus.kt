package app.data.resource

/**
 * Status carried by each Resource that the resource classes emit.
 */
enum class ResourceStatus {
    /**
     * Данные загружены
     */
    SUCCESS,

    /**
     * Ошибка получения данных
     */
    ERROR,

    /**
     * Данные загружаются
     */
    LOADING
}
