package com.renbemex.circle.http.api.common;

/**
 * uploads/auth result: STS credentials, the object store's endpoint and bucket, and the key prefix
 * (dir) that uploaded object names start with.
 */
public class AuthEntity {

    private Credentials credentials;
    private String endpoint;
    private String bucket;
    private String dir;

    public Credentials getCredentials() {
        return credentials;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucket() {
        return bucket;
    }

    public String getDir() {
        return dir;
    }

    public static class Credentials {

        private String access_key_id;
        private String access_key_secret;
        private String security_token;

        public String getAccessKeyId() {
            return access_key_id;
        }

        public String getAccessKeySecret() {
            return access_key_secret;
        }

        public String getSecurityToken() {
            return security_token;
        }
    }
}
