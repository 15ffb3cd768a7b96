/*
 * Declares the operations that count, read, insert, update and delete stored PendingTask rows,
 * keyed by row id or evidence ID.
 */
package com.alrelio.cloud.task;

import java.util.List;

public interface PendingTaskDao {

    int count();

    List<PendingTask> queryAllTask();//查询所有

    PendingTask queryTaskByEvidenceId(long evidenceId);//按证据ID查询

    int deleteTaskByEvidenceId(long evidenceId);

    long insertTask(PendingTask task);//添加数据

    void deleteTask(PendingTask... PendingTask);//删除数据

    int updateTask(PendingTask PendingTask);//更新数据

    void deleteAllTasks(List<PendingTask> tasks);

}
