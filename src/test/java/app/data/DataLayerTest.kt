/*
 * Checks the data layer with no server: a branch row written to an in-memory Room database and
 * read back by id, by count and through a LiveData query; Retrofit error responses turned into
 * ApiResponse errors with their ErrorCode and display text; and the Moshi adapter refusing JSON
 * without a required field.
 */
package app.data

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.room.Room
import app.network.ApiResponse
import app.network.result.ApiError.ErrorCode
import com.beldavik.old.core.data.local.database.AppDatabase
import com.beldavik.old.core.data.local.model.Agreement
import com.beldavik.old.core.data.local.model.EvteNor
import com.squareup.moshi.JsonDataException
import data.json.JsonMoshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.startup.App
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DataLayerTest {

    @Test
    fun branchRoundTripsThroughTheAppDatabase() {
        // Room's LiveData queries run on the arch executors: run them in place.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        // In memory, so nothing outlives the test; main-thread queries are allowed because the
        // test itself runs on the main thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.evteNorDao()
        dao.insert(EvteNor(id = "b1", name = "Centro", centerId = "c1", removed = false))

        assertEquals("Centro", dao.findById("b1")?.name)
        assertNull(dao.findById("b2"))
        assertEquals(1, dao.count())
        var observed: List<EvteNor>? = null
        // With the executor delegate above, observeForever delivers at once, so observed is
        // already set on the next line.
        dao.observeByCenterId("c1").observeForever { observed = it }
        assertEquals(listOf("b1"), observed?.map { it.id })
        db.close()
        // The executors are process-wide: later tests get the real ones back.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    @Test
    fun errorBodiesBecomeTheAppsErrorTypes() {
        // Wraps an error Response in ApiResponse and returns its error type; the non-null
        // assertion throws if no error is produced.
        fun error(code: Int, body: String) = ApiResponse<Any>(
            Response.error(code, body.toResponseBody("application/json".toMediaType()))).error!!.type

        // The three cases pin the mapping: the error_code field gives LOGIN_REQUIRED, a
        // ticket_for_swap key gives TICKET_FOR_SWAP, and a 404 body with neither gives
        // SERVER_NOT_FOUND.
        assertEquals(ErrorCode.LOGIN_REQUIRED, error(401, """{"errors":{"base":["Sign in"]},"error_code":"login_required"}"""))
        assertEquals(ErrorCode.TICKET_FOR_SWAP, error(400, """{"ticket_for_swap":{"id":"t1"}}"""))
        assertEquals(ErrorCode.SERVER_NOT_FOUND, error(404, """{"error":"not found"}"""))
    }

    @Test
    fun aFieldsErrorsShowOnePerLine() {
        val body = """{"errors":{"email":["is not a valid email address"],"name":["can't be blank"]},"error_code":"unknown"}"""
        val error = ApiResponse<Any>(Response.error(422, body.toResponseBody("application/json".toMediaType()))).error!!
        // Messages from every field key are joined with a newline in the body's order, email
        // before name.
        assertEquals("is not a valid email address\ncan't be blank", error.displayMessage)
    }

    @Test(expected = JsonDataException::class)
    fun adapterRejectsABodyWithoutItsRequiredId() {
        // Agreement's id is required, so a body with only name must throw JsonDataException.
        JsonMoshi.moshi.adapter(Agreement::class.java).fromJson("""{"name":"Terms"}""")
    }
}
