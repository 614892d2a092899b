// Stand-in for the cloud data SDK: answer to a query.
package com.avos.avoscloud;

import java.util.List;

public interface FindCallback<T extends AVObject> {
	void done(List<T> list, AVException e);
}
