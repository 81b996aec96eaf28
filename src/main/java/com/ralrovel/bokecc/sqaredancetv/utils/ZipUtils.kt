/*
 * Extracts a zip archive into a folder and packs a list of files into a flat zip. Extraction
 * streams each entry through a 1 KB buffer into files under the output folder, and skips entries
 * whose canonical path would land outside it. Packing names each entry by its file name alone.
 */
package com.ralrovel.bokecc.sqaredancetv.utils

import android.util.Log

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * 解压，压缩 zip 文件
 */
object ZipUtils {

    // 文件解压
    @JvmStatic
    @Throws(Exception::class)
    fun unZipFolder(zipFileString: String, outPathString: String) {
        Log.v("XZip", "UnZipFolder(String, String)")
        val inZip = ZipInputStream(FileInputStream(zipFileString))
        try {
        // Entries must stay inside the output folder
        val outDirPrefix = File(outPathString).canonicalPath.trimEnd(File.separatorChar) + File.separator
        while (true) {
            val zipEntry: ZipEntry = inZip.nextEntry ?: break
            var strEntry = zipEntry.name // 获取当前实体的名字
            if (zipEntry.isDirectory) { // 判断当前文件是否是目录里(是文件夹)
                // Directory entry names end with a slash, which is dropped before the path is
                // built.
                strEntry = strEntry.substring(0, strEntry.length - 1)
                val unzipFile = File(outPathString + File.separator + strEntry)
                if (!unzipFile.canonicalPath.startsWith(outDirPrefix)) continue
                unzipFile.mkdirs() // 创建目录
            } else {
                val unzipFile = File(outPathString + File.separator + strEntry) // 否则创建文件
                if (!unzipFile.canonicalPath.startsWith(outDirPrefix)) continue
                // Parent folders are made here, so a file listed before its directory entry
                // still extracts.
                unzipFile.parentFile?.mkdirs()
                unzipFile.createNewFile()
                val out = FileOutputStream(unzipFile)
                try {
                val byteBuffer = ByteArray(1024) // 字节缓冲区
                while (true) {
                    // Reads only the current entry's bytes; -1 marks the end of that entry, not of
                    // the archive.
                    val c: Int = inZip.read(byteBuffer)
                    if (c == -1) break
                    out.write(byteBuffer, 0, c)
                    out.flush()
                }
                } finally {
                    out.close()
                }
            }
        }
        } finally {
            inZip.close()
        }
    }

    // 文件压缩
    @JvmStatic
    @Throws(IOException::class)
    fun zipFolder(srcFiles: List<String>, outZipFile: String) {
        // 创建Zip包
        val outputStream = FileOutputStream(outZipFile)
        val zipOutputSteam = ZipOutputStream(outputStream)
        try {
        // 压缩文件
        srcFiles.forEach { srcFile ->
            val file = File(srcFile)
            val fileInputStream = FileInputStream(file)
            try {
            // Entries keep only the file name, so two sources with the same name make putNextEntry
            // throw a ZipException for the duplicate.
            zipOutputSteam.putNextEntry(ZipEntry(file.name))
            val bufferArray = ByteArray(1024)
            while (true) {
                val length = fileInputStream.read(bufferArray)
                if (length < 0) break
                zipOutputSteam.write(bufferArray, 0, length)
            }
            } finally {
                fileInputStream.close()
            }
        }
        } finally {
            // Closing the zip stream writes the archive's central directory; without it the output
            // is not a readable zip.
            zipOutputSteam.close()
            outputStream.close()
        }
    }
}
