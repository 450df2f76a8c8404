// Stand-in for the HF SmartLink SDK's report of a module that joined.
package com.hiflying.smartlink;

public class SmartLinkedModule {
    private final String id;

    public SmartLinkedModule(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
