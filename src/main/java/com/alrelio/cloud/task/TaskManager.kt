/*
 * Wraps the pending-task DAO from TaskDatabase in one shared instance, so callers create, read,
 * update and delete pending tasks in one place. The three updateTask overloads and
 * updateTaskWithUploadId all change getLastTask(), which is element 0 of queryAllTask's list;
 * which row that is depends on the DAO query's ordering. They do nothing when the table is empty.
 * markTaskAsPaid instead finds a task by evidence id, marks it paid and writes it back. Instances
 * come only from getInstance.
 */
package com.alrelio.cloud.task

import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.alrelio.cloud.base.FzApp

/**
 * 待处理任务管理
 */
class TaskManager private constructor() {

    /**
     * The DAO is taken once, when the instance is built, using the application context, so the
     * database must be reachable by the first getInstance call.
     */
    private val mDb: PendingTaskDao = TaskDatabase.getInstance(FzApp.getAppContext()).taskDao()//挂起任务数据库操作

    fun createTask(
        pendingTask: PendingTask
    ): Boolean {
        val res = mDb.insertTask(pendingTask)
        // Any non-negative insert result counts as success; a negative result returns false.
        return res >= 0L
    }

    /**
     * 删除数据
     */
    fun deleteTask(task: PendingTask) {
        mDb.deleteTask(task)
    }

    /**
     * 查询最后的任务
     */
    fun getLastTask(): PendingTask? {
        val allTask = mDb.queryAllTask()
        // A null or empty list yields null; otherwise the first element is returned.
        return if (null == allTask || allTask.isEmpty()) null else allTask[0]
    }

    /**
     * 通过存证id查询相应的任务
     */
    fun getTask(id: Long) = mDb.queryTaskByEvidenceId(id)

    /**
     * 查询当前存证对应的任务数据
     */
    fun getTaskByEvidenceId(evidenceId: Long): PendingTask?{
        return mDb.queryTaskByEvidenceId(evidenceId)
    }

    /**
     * 根据存证id标记任务已付款
     */
    fun markTaskAsPaid(evidenceId: Long){
        Log.d(TAG, "markTaskAsPaid: $evidenceId")
        LogUtils.file(TAG, "markTaskAsPaid: $evidenceId")

        val task = getTaskByEvidenceId(evidenceId)
        if (task == null) {
            Log.d(TAG, "markTaskAsPaid: task == null")
            LogUtils.file(TAG, "markTaskAsPaid: task == null")
            // A missing task is logged and ignored, and no exception is thrown.
            return
        }

        task.markAsPaid()
        // markAsPaid only changes the object in hand; this call writes it back to the database.
        updateTask(task)
    }

    /**
     * 更新任务数据
     */
    fun updateTask(
        task: PendingTask
    ) {
        mDb.updateTask(task)
    }

    /**
     * 更新uploadId
     */
    fun updateTaskWithUploadId(uploadId: String) {
        // With no stored task the upload id is silently dropped.
        val lastTask = getLastTask() ?: return
        lastTask.uploadId = uploadId
        mDb.updateTask(lastTask)
    }

    /**
     * 更新视频存储位置
     */
    fun updateTask(path: String) {
        val lastTask = getLastTask() ?: return
        lastTask.videoPath = path
        mDb.updateTask(lastTask)
    }

    /**
     * 更新存证Id
     */
    fun updateTask(evidenceId: Long) {
        val lastTask = getLastTask() ?: return
        lastTask.evidenceId = evidenceId
        mDb.updateTask(lastTask)
    }

    /**
     * 保证内存全局唯一性
     */
    companion object {
        private const val TAG = "TaskManager"

        /**
         * Volatile makes the instance written under the lock visible to the unlocked null check in
         * getInstance.
         */
        @Volatile
        private var INSTANCE: TaskManager? = null

        private val LOCK = Any()

        fun getInstance(): TaskManager {
            if (INSTANCE == null) {
                synchronized(LOCK) {
                    if (INSTANCE == null) {
                        INSTANCE = TaskManager()
                    }
                }
            }
            // Cannot be null here, because the locked block above assigns it whenever it was still
            // null.
            return INSTANCE!!
        }
    }
}
