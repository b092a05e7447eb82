/*
 * Uploads a local image file directly to a storage endpoint using signed form fields obtained from
 * the backend, then returns the storage key under which the file was stored. loadImage only wraps
 * the path in a File and hands it to uploadToServer. The fields must be fetched first, because the
 * upload URL, the signed values and the key all come from that response.
 */
package app.branch.di

import android.webkit.MimeTypeMap
import app.data.remote.ImageUploadService
import app.repository.ImageRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class ImageRepositoryImpl(
    private val imageService: ImageUploadService
) : ImageRepository {
    override suspend fun loadImage(path: String): String {
        val file = File(path)
        return uploadToServer(file)
    }

    suspend fun uploadToServer(file: File): String {

        // The MIME type is guessed from the file extension in the path, and a file with an unknown
        // or missing extension gives a null type, which falls back to an empty string.
        val extension = MimeTypeMap.getFileExtensionFromUrl(file.path)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

        val mimeType2 = mimeType ?: ""

        val image = imageService.fetchUploadFields(mimeType2)

        // The file body's media type comes from the server-returned contentType rather than the
        // locally guessed one, and it is null if that string cannot be parsed.
        val requestFile = file.asRequestBody(image.contentType.toMediaTypeOrNull())

        val policy = image.policy.toRequestBody(MultipartBody.FORM)
        val key = image.key.toRequestBody(MultipartBody.FORM)
        val algorithm = image.xAmzAlgorithm.toRequestBody(MultipartBody.FORM)
        val credential = image.xAmzCredential.toRequestBody(MultipartBody.FORM)
        val date = image.xAmzDate.toRequestBody(MultipartBody.FORM)
        val signature = image.xAmzSignature.toRequestBody(MultipartBody.FORM)
        val acl = image.acl.toRequestBody(MultipartBody.FORM)
        val contentType = image.contentType.toRequestBody(MultipartBody.FORM)
        val successAction = image.successActionStatus.toRequestBody(MultipartBody.FORM)

        val fileBody =
            MultipartBody.Part.createFormData("file", file.name, requestFile)


        // The returned Response is not inspected, so only exceptions thrown by the call leave this
        // method.
        imageService.uploadImage(
            image.url,
            policy,
            key,
            algorithm,
            credential,
            date,
            signature,
            acl,
            contentType,
            successAction,
            fileBody
        )

        // The escaped dollar sign keeps the literal placeholder text instead of a Kotlin template,
        // so a key "uploads/abc/${filename}" with file "photo.jpg" becomes
        // "uploads/abc/photo.jpg".
        val keyWithSuffix = image.key.replace("\${filename}", file.name)

        return keyWithSuffix
    }

}
