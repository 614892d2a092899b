// Stand-in for the cloud data SDK: answer to a query for one.
package com.avos.avoscloud;

public interface GetCallback<T extends AVObject> {
	void done(T object, AVException e);
}
