package com.downloader; public class Progress { public long currentBytes, totalBytes; }
