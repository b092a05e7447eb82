/*
 * Contract for resolving an image path to a String result.
 */
package app.repository

interface ImageRepository {
    suspend fun loadImage(imagePath: String): String
}
