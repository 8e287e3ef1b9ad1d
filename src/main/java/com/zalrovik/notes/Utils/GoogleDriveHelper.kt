package com.zalrovik.notes.Utils

import android.content.Context
import com.google.api.client.http.ByteArrayContent
import com.google.api.services.drive.model.File
import com.zalrovik.notes.Utils.extension.driveInstance
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoogleDriveHelper(val context: Context, val settings: Settings) {



    companion object {
        const val FOLDER_NAME = "NotesBackup"
        const val FILE_NAME = "latest_backup.txt"
        const val FILE_NAME_LOCAL = "NotesBackup.txt"
    }

    suspend fun createAndUploadTextFile(fileContent: String): Boolean = withContext(Dispatchers.IO) {
        val driveService = context.driveInstance
        try {
            createFolderIfNotExists()
        } catch (e: IOException) {
            e.printStackTrace()
            return@withContext false
        }

        try {
            // Re-queried after creation because createFolderIfNotExists returns the File, not the
            // id; if the lookup fails, folderId is null and ends up in the query and parents list
            // as is.
            val folderId = getFolderIdByName()

            // Lookup is by exact name inside the one folder, so the file is reused across uploads
            // and only the first match is ever updated.
            val query = "name='$FILE_NAME' and '$folderId' in parents"
            val result = driveService?.files()?.list()?.setQ(query)?.execute()

            val files = result?.files
            showLog("Total files in folder : $files")


            // Uses the platform default charset, which on Android is UTF-8, matching the explicit
            // UTF_8 used by uploadNewTextFile.
            val content = fileContent.toByteArray()

            if (files.isNullOrEmpty()) {
                // No file found, create a new one
                val newFileMetadata = File().apply {
                    name = FILE_NAME
                    parents = listOf(folderId)
                }

                val mediaContent = ByteArrayContent("text/plain", content)
                val newFile = driveService?.files()?.create(newFileMetadata, mediaContent)?.execute()

                if (newFile != null) {
                    settings.lastUpdatedAt = System.currentTimeMillis() // Update timestamp
                }
            } else {
                // File found, update it
                val fileId = files[0].id
                val updatedFileMetadata = File().apply {
                    name = FILE_NAME
                }

                val mediaContent = ByteArrayContent("text/plain", content)
                // Metadata for an update omits parents, since Drive rejects setting parents
                // directly on update; the file stays where it is.
                val updatedFile = driveService!!.files().update(fileId, updatedFileMetadata, mediaContent).execute()

                if (updatedFile != null) {
                    settings.lastUpdatedAt = System.currentTimeMillis() // Update timestamp
                }
            }

            // Returns true even when driveService was null and nothing was uploaded; only an
            // IOException gives false.
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }






    suspend fun uploadNewTextFile(fileContent: String): File? = withContext(Dispatchers.IO) {
        try {
            createFolderIfNotExists()
        } catch (e: IOException) {
            e.printStackTrace()
            return@withContext null
        }

        try {
            val folderId = getFolderIdByName()
            if (folderId != null) {
                val fileMetadata = File().apply {
                    name = FILE_NAME
                    parents = listOf(folderId)
                }


                // Convert String to ByteArray for the content
                val content = fileContent.toByteArray(Charsets.UTF_8)
                val mediaContent = ByteArrayContent("text/plain", content)

                val driveService = context.driveInstance
                // Always creates a new file, so repeated calls leave several files named FILE_NAME
                // in the folder rather than replacing one.
                val uploadedFile: File? = driveService?.files()?.create(fileMetadata, mediaContent)?.setFields("id, name")?.execute()
                // Check if the upload was successful and update the timestamp
                if (uploadedFile != null) {
                    settings.lastUpdatedAt = System.currentTimeMillis() // Save the current timestamp
                }
                return@withContext uploadedFile

            }
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Both branches return null when no Drive instance is available; callers then continue without
     * a folder.
     */
    private suspend fun createFolderIfNotExists(): File? = withContext(Dispatchers.IO) {
        val folderId: String? = getFolderIdByName()
        if (folderId != null) {
            // Folder already exists, return it
            context.driveInstance?.files()?.get(folderId)?.execute()
        } else {
            // Create new folder if it doesn't exist
            val fileMetadata = File().apply {
                name = FOLDER_NAME
                mimeType = "application/vnd.google-apps.folder"
            }

            context.driveInstance?.files()?.create(fileMetadata)?.setFields("id, name")?.execute()
        }
    }


    /**
     * Exceptions from the download propagate to the caller, unlike the lookup step, which returns
     * null on IOException.
     */
    suspend fun getBackupFileAsString(): String? = withContext(Dispatchers.IO) {
        // Get the backup file
        val backupFile = getLastBackupFile() ?: return@withContext null

        // Stream the file contents into a ByteArrayOutputStream
        val outputStream = ByteArrayOutputStream()


        // Download content into output stream
        context.driveInstance
            ?.files()
            ?.get(backupFile.id)
            ?.executeMediaAndDownloadTo(outputStream)

        // Convert the output stream to a string and return it
        return@withContext outputStream.toString()
    }

    suspend fun getLastBackupFile(): File? = withContext(Dispatchers.IO) {
        try {
            // Check if the folder exists, and create it if necessary
            createFolderIfNotExists()
        } catch (e: IOException) {
            e.printStackTrace()
            return@withContext null
        }

        try {
            val folderId = getFolderIdByName()
            if (folderId != null) {
                val files = retrieveFilesInFolder(folderId)
                // Return the specific backup file
                return@withContext files.find { it.name == FILE_NAME }
            }
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }


    private fun retrieveFilesInFolder(folderId: String): List<File> {
        val allFiles = mutableListOf<File>()

        try {

            val result = context.driveInstance?.files()?.list()
                ?.setQ("'$folderId' in parents") // Query to get files within the folder
                ?.setSpaces("drive")
                ?.setFields("nextPageToken, files(id, name, modifiedTime)")
                ?.execute() ?: return allFiles

            // nextPageToken is requested but not followed; only the first page is added.
            allFiles.addAll(result.files)

        } catch (e: IOException) {
            e.printStackTrace()
        }

        return allFiles
    }


    /**
     * folderName is not used; the check always looks up FOLDER_NAME.
     */
    fun isFolderExists(folderName: String): Boolean {
        return try {
            // Get the folder ID by name
            val folderId = getFolderIdByName()
            // If folderId is not null, the folder exists
            folderId != null
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    private fun getFolderIdByName(): String? {
        try {
            // The name is matched exactly and a trashed folder is skipped, so backups go to a live
            // folder; with several matches the first one the list returns wins.
            val query = "mimeType='application/vnd.google-apps.folder' and name='$FOLDER_NAME' and trashed=false"
            val result = context.driveInstance?.files()?.list()
                ?.setQ(query)
                ?.setSpaces("drive")
                ?.execute() ?: return null

            // An empty list means no folder; the null return is shared with failed calls, since
            // IOException is swallowed below.
            if (result.files.isNotEmpty()) {
                return result.files[0].id // Return the ID of the first found folder
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null // No folder found
    }
}
