package t9

typealias JsonHelper = com.google.gson.Gson
