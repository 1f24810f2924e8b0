package com.downloader; public interface OnDownloadListener { void onDownloadComplete(); void onError(Error e); }
